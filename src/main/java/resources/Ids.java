package resources;

/**
 * View ids by name, read at use because the fields are non-final.
 */
public final class Ids {
    // dashboard toolbar (app.binding2.ImageToolbarBinding)
    public static int toolbarIcon = R.id.toolbar_icon;
    // iban money transfer (d10): toolbar of app.binding2.FrameToolbarBinding
    public static int toolbar = R.id.toolbar;
    // PIN keyboard keys (app.binding2.ActivityItemBinding)
    public static int firstButton = R.id.pin_key_1;
    public static int secondButton = R.id.pin_key_2;
    public static int thirdButton = R.id.pin_key_3;
    public static int fourthButton = R.id.pin_key_4;
    public static int fifthButton = R.id.pin_key_5;
    public static int sixthButton = R.id.pin_key_6;
    public static int seventhButton = R.id.pin_key_7;
    public static int eighthButton = R.id.pin_key_8;
    public static int ninthButton = R.id.pin_key_9;
    public static int tenthButton = R.id.pin_key_0;
    public static int activityIcon = R.id.pin_key_backspace;
    // PIN keyboard keys by digit (core.ui.components.PinKeyboard)
    public static int button0 = R.id.pin_key_0;
    public static int button1 = R.id.pin_key_1;
    public static int button2 = R.id.pin_key_2;
    public static int button3 = R.id.pin_key_3;
    public static int button4 = R.id.pin_key_4;
    public static int button5 = R.id.pin_key_5;
    public static int button6 = R.id.pin_key_6;
    public static int button7 = R.id.pin_key_7;
    public static int button8 = R.id.pin_key_8;
    public static int button9 = R.id.pin_key_9;
    public static int backspace = R.id.pin_key_backspace;
    // icon + label item (app.binding2.ItemBinding)
    public static int itemIcon = R.id.item_icon;
    public static int labelText = R.id.label_text;
    // toolbar + list (app.binding2.ListToolbarBinding)
    public static int recyclerView = R.id.recycler_view;
}
