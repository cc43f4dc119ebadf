/*
 * Decides whether a View is a TextView that looks like sensitive input, through one shared
 * instance. Its private checks compare the input type with exact values, detect a
 * PasswordTransformationMethod, or test the field's text as an email address or a Luhn-valid card
 * number. Each check returns false when addAllFieldTransforms.createTranslationAppearAnimator
 * reports its caller. Any Throwable is handed to addAllFieldTransforms and also yields false.
 */
package o;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import kotlin.text.Regex;

public final class setCmcdConfigurationFactory {
    public static final setCmcdConfigurationFactory jitterDelayMs = new setCmcdConfigurationFactory();

    private setCmcdConfigurationFactory() {
    }

    // Whether the view is a text field that likely holds sensitive input
    public static final boolean jitterDelayMs(View view) {
        // The static entry uses the same addAllFieldTransforms guard, keyed on the class, and a
        // view that is not a TextView gets false without any check.
        if (addAllFieldTransforms.createTranslationAppearAnimator(setCmcdConfigurationFactory.class)) {
            return false;
        }
        if (view instanceof TextView) {
            try {
                setCmcdConfigurationFactory instance = jitterDelayMs;
                TextView textView = (TextView) view;
                // Order is password, card number, person name, postal address, phone, email; the
                // first true check ends the chain, so the email text test runs only when the five
                // before it fail.
                if (!instance.isPasswordField(textView) && !instance.isCardNumberField(textView) && !instance.isPersonNameField(textView) && !instance.isPostalAddressField(textView) && !instance.isPhoneField(textView) && !instance.isEmailField(textView)) {
                    return false;
                }
                return true;
            } catch (Throwable th) {
                addAllFieldTransforms.createTranslationAppearAnimator(th, setCmcdConfigurationFactory.class);
                return false;
            }
        }
        return false;
    }

    private final boolean isPasswordField(TextView textView) {
        if (addAllFieldTransforms.createTranslationAppearAnimator(this)) {
            return false;
        }
        try {
            // Compares with exactly 128, the TYPE_TEXT_VARIATION_PASSWORD value; a type that also
            // carries a class bit, such as 129, goes on to the transformation method test.
            if (textView.getInputType() == 128) {
                return true;
            }
            return textView.getTransformationMethod() instanceof PasswordTransformationMethod;
        } catch (Throwable th) {
            addAllFieldTransforms.createTranslationAppearAnimator(th, this);
            return false;
        }
    }

    private final boolean isEmailField(TextView textView) {
        if (addAllFieldTransforms.createTranslationAppearAnimator(this)) {
            return false;
        }
        try {
            // 32 is the TYPE_TEXT_VARIATION_EMAIL_ADDRESS value. Otherwise the text from
            // jniCallJSCallback.setCurrentDocument must match Patterns.EMAIL_ADDRESS in full, and
            // null or empty text gives false.
            if (textView.getInputType() == 32) {
                return true;
            }
            jniCallJSCallback jnicalljscallback = jniCallJSCallback.performOnCurrentTab;
            CharSequence currentDocument = jniCallJSCallback.setCurrentDocument(textView);
            return (currentDocument == null || currentDocument.length() == 0) ? false : Patterns.EMAIL_ADDRESS.matcher(currentDocument).matches();
        } catch (Throwable th) {
            addAllFieldTransforms.createTranslationAppearAnimator(th, this);
            return false;
        }
    }

    private final boolean isPersonNameField(TextView textView) {
        if (addAllFieldTransforms.createTranslationAppearAnimator(this)) {
            return false;
        }
        try {
            // Only an input type of exactly 96, the TYPE_TEXT_VARIATION_PERSON_NAME value, passes.
            if (textView.getInputType() != 96) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            addAllFieldTransforms.createTranslationAppearAnimator(th, this);
            return false;
        }
    }

    private final boolean isPostalAddressField(TextView textView) {
        if (addAllFieldTransforms.createTranslationAppearAnimator(this)) {
            return false;
        }
        try {
            // Only exactly 112, the TYPE_TEXT_VARIATION_POSTAL_ADDRESS value, passes.
            if (textView.getInputType() != 112) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            addAllFieldTransforms.createTranslationAppearAnimator(th, this);
            return false;
        }
    }

    private final boolean isPhoneField(TextView textView) {
        if (addAllFieldTransforms.createTranslationAppearAnimator(this)) {
            return false;
        }
        try {
            // Only exactly 3, the TYPE_CLASS_PHONE value, passes.
            if (textView.getInputType() != 3) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            addAllFieldTransforms.createTranslationAppearAnimator(th, this);
            return false;
        }
    }

    // Luhn checksum over a 12 to 19 digit number, whitespace ignored
    private final boolean isCardNumberField(TextView textView) {
        if (addAllFieldTransforms.createTranslationAppearAnimator(this)) {
            return false;
        }
        try {
            jniCallJSCallback jnicalljscallback = jniCallJSCallback.performOnCurrentTab;
            // Whitespace is removed first, so 4111 1111 1111 1111 becomes 16 digits; a count
            // outside 12..19 returns false before any checksum.
            String digits = new Regex("\\s").createTranslationAppearAnimator(jniCallJSCallback.setCurrentDocument(textView), "");
            int length = digits.length();
            if (length >= 12 && length <= 19) {
                int sum = 0;
                int index = digits.length() - 1;
                if (index >= 0) {
                    int partialSum = 0;
                    int doubleNext = 0;
                    while (true) {
                        int nextIndex = index - 1;
                        char charAt = digits.charAt(index);
                        // Any non-digit, such as a dash left after removing spaces, rejects the
                        // whole text.
                        if (!Character.isDigit(charAt)) {
                            return false;
                        }
                        int digit = Character.digit((int) charAt, 10);
                        if (digit < 0) {
                            throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                        }
                        // Every second digit from the right is doubled and reduced to its digit
                        // sum: 7 doubles to 14, then 14 % 10 + 1 = 5.
                        if (doubleNext != 0) {
                            digit *= 2;
                            if (digit > 9) {
                                digit = (digit % 10) + 1;
                            }
                        }
                        partialSum = digit + partialSum;
                        doubleNext ^= 1;
                        if (nextIndex < 0) {
                            break;
                        }
                        index = nextIndex;
                    }
                    sum = partialSum;
                }
                // For 4111 1111 1111 1111, the eight undoubled ones give 8, the seven doubled ones
                // give 14 and the doubled 4 gives 8, so the sum of 30 passes.
                if (sum % 10 == 0) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            addAllFieldTransforms.createTranslationAppearAnimator(th, this);
            return false;
        }
    }
}
