package com.ixnelix.registertoolkit.resources;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.util.Locale;

import org.junit.Test;

public class ResourceManagerTest {

    @Test
    public void localeListLoadsItsBundles() {
        assertTrue(ResourceManager.loadLocales(getClass().getResourceAsStream("/locales.properties")));
        Locale[] locales = ResourceManager.getLocales();
        assertEquals(2, locales.length);
        assertEquals("en", locales[0].getLanguage());
        assertEquals("zh", locales[1].getLanguage());

        assertEquals(ResourceManager.CODE_OK, ResourceManager.applyLocale(locales[1]));
        assertEquals("ni hao", ResourceManager.translate("hello"));
        assertEquals(ResourceManager.CODE_OK, ResourceManager.applyLocale(locales[0]));
        assertEquals("hello", ResourceManager.translate("hello"));
        assertNull(ResourceManager.translate("unknown"));

        assertEquals(ResourceManager.CODE_ERROR, ResourceManager.loadBundle("/i18n/", "missing", locales[0]));
    }

    static class Counter extends Component implements Refreshable {
        int refreshed;

        public void refresh() {
            refreshed++;
        }
    }

    @Test
    public void refreshTreeReachesNestedComponents() {
        Container top = new Container();
        Container nested = new Container();
        Counter outer = new Counter();
        Counter inner = new Counter();
        top.add(outer);
        top.add(nested);
        nested.add(inner);
        ResourceManager.refreshTree(top);
        assertEquals(1, outer.refreshed);
        assertEquals(1, inner.refreshed);
    }
}
