/*
 * Holds a float value, its weight and a text label; the constructor only assigns them.
 */
package o;

public final class LabeledValue {
    public float value;
    public float weight;
    public String label;
    public LabeledValue(float value, float weight, String label)
    {
        this.value = value;
        this.weight = weight;
        this.label = label;
    }
}
