package com.branovik.base.query;

/**
 * Stand-in for the platform's ORDER BY item: a column (or property) and a direction.
 */
public class FieldSort {
    private String property;
    private Direction direction = Direction.ASC;

    public FieldSort() {
    }

    public FieldSort(String property) {
        this.property = property;
    }

    public FieldSort(String property, Direction direction) {
        this.property = property;
        this.direction = direction;
    }

    public static FieldSort create(String property, String direction) {
        return new FieldSort(property, Direction.valueOf(direction.toUpperCase()));
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }
}
