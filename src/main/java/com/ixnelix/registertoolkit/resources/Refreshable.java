/*
 * Lets a component redraw itself when ResourceManager.refreshTree reaches it.
 */
package com.ixnelix.registertoolkit.resources;

public interface Refreshable {

    public void refresh();

}
