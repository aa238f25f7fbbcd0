package app.history.model;

/**
 * Labeled record base class
 */
public abstract class LabeledRecord {

    /**
     * Object label
     */
    public String label;

    /**
     * Constructs a record with given label
     *
     * @param label label string
     */
    public LabeledRecord(String label) {
        this.label = label;
    }
}
