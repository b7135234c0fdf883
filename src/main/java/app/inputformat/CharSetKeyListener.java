package app.inputformat;

import android.text.InputType;
import android.text.method.NumberKeyListener;

import androidx.annotation.NonNull;

/**
 * Prevents usage of not accepted characters. Example: Hex, Octal, Decimal
 * E.g. with octal keyboard a digit 8 can't be entered.
 */
public final class CharSetKeyListener extends NumberKeyListener {
    public static CharSetKeyListener fromChars(@NonNull String acceptedChars) {
        char[] chars = new char[acceptedChars.length()];
        // The listener keeps this array reference, so filling it after construction still takes
        // effect. An empty string accepts no characters.
        final CharSetKeyListener characterListener = new CharSetKeyListener(chars);
        acceptedChars.getChars(0, acceptedChars.length(), chars, 0);
        return characterListener;
    }


    private final char[] acceptedChars;

    private CharSetKeyListener(char[] chars) {
        this.acceptedChars = chars;
    }

    @Override
    @NonNull
    protected char[] getAcceptedChars() {
        return acceptedChars;
    }

    @Override
    public int getInputType() {
        // Text keyboard when letters are accepted (e.g. hex), otherwise the numeric password keypad.
        for (char c : acceptedChars) {
            if (Character.isLetter(c)) {
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            }
        }
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }
}
