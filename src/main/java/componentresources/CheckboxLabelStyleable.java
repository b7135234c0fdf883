package componentresources;

import resources.R;

/**
 * Styleable attribute array and indexes of the checkbox with a label (core.ui.components.PscCheckboxLabelView).
 */
public final class CheckboxLabelStyleable {
    public static int[] attributes = R.styleable.PscCheckboxLabelView;
    public static int text = R.styleable.PscCheckboxLabelView_android_text;
    public static int checked = R.styleable.PscCheckboxLabelView_android_checked;
    public static int enabled = R.styleable.PscCheckboxLabelView_android_enabled;

    private CheckboxLabelStyleable() {
    }
}
