/* Stand-in for the map mod's published plug-in API (not this project's code): a polygon's fill and stroke. */
package journeymap.api.v2.client.model;

/**
 * This stub has only setters and no getters, unlike the map mod's ShapeProperties, which also has
 * getters.
 */
public class ShapeProperties {
    private int fillColor;
    private float fillOpacity;
    private int strokeColor;
    private float strokeWidth;
    private float strokeOpacity;

    public ShapeProperties setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public ShapeProperties setFillOpacity(float fillOpacity) {
        this.fillOpacity = fillOpacity;
        return this;
    }

    public ShapeProperties setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public ShapeProperties setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public ShapeProperties setStrokeOpacity(float strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
        return this;
    }
}
