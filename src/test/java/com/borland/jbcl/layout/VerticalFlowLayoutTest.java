package com.borland.jbcl.layout;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;

import org.junit.Test;

public class VerticalFlowLayoutTest {

    private static Component box(int width, int height) {
        Component c = new Component() {
        };
        c.setPreferredSize(new Dimension(width, height));
        c.setMinimumSize(new Dimension(width, height));
        return c;
    }

    private static Container layOut(int align, int width, int height, Component... components) {
        Container parent = new Container();
        parent.setLayout(new VerticalFlowLayout(align, 5, 5, false, false));
        for (Component c : components) {
            parent.add(c);
        }
        parent.setSize(width, height);
        parent.doLayout();
        return parent;
    }

    @Test
    public void placesOneColumnAndMeasuresIt() {
        Component narrow = box(20, 20);
        Component wide = box(40, 30);
        Container parent = layOut(VerticalFlowLayout.TOP, 100, 200, narrow, wide);
        assertEquals(new Dimension(50, 65), parent.getPreferredSize());
        assertEquals(new Point(15, 5), narrow.getLocation());
        assertEquals(new Point(5, 30), wide.getLocation());
    }

    @Test
    public void wrapsIntoASecondColumn() {
        Component a = box(20, 20);
        Component b = box(20, 20);
        Component c = box(20, 20);
        layOut(VerticalFlowLayout.TOP, 100, 60, a, b, c);
        assertEquals(new Point(5, 5), a.getLocation());
        assertEquals(new Point(5, 30), b.getLocation());
        assertEquals(new Point(30, 5), c.getLocation());
    }

    @Test
    public void middleShiftsByHalfTheSpareHeight() {
        Component a = box(20, 20);
        layOut(VerticalFlowLayout.MIDDLE, 100, 100, a);
        assertEquals(new Point(5, 40), a.getLocation());
    }

    @Test
    public void hiddenFirstComponentAddsNoGap() {
        Component hidden = box(10, 10);
        hidden.setVisible(false);
        Container parent = layOut(VerticalFlowLayout.TOP, 100, 200, hidden, box(20, 20), box(30, 30));
        assertEquals(new Dimension(40, 65), parent.getPreferredSize());
        assertEquals(new Dimension(40, 65), parent.getMinimumSize());
    }

    @Test
    public void tallFirstComponentOpensNoEmptyColumn() {
        Component tall = box(20, 60);
        Component next = box(20, 20);
        layOut(VerticalFlowLayout.TOP, 100, 50, tall, next);
        assertEquals(new Point(5, 5), tall.getLocation());
        assertEquals(new Point(30, 5), next.getLocation());
    }
}
