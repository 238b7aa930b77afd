/*
 * Four padding sizes as a plain bean with a default constructor and setters. A Jackson mapper can
 * fill it from a map, and any side left out stays 0f.
 */
package kd.bos.print.api.metedata.control.prop;

/**
 * 内边距
 */
public class Padding {
    private float top;
    private float right;
    private float bottom;
    private float left;

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }
}
