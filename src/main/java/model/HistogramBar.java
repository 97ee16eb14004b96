/*
 * Plain holder for one histogram bar: value and label are public fields, while the cap's y goes
 * through getPosition and setPosition with no checks.
 */
package model;

/**
 * One bar of HistogramView: its value, the x label it belongs to, and the laid-out screen y of its
 * rounded cap.
 */
public class HistogramBar {
    public float value;
    public String label;
    private float position;

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
    }
}
