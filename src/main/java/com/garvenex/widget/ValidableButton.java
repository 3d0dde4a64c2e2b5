/*
 * Keeps a button disabled until every registered Validator reports valid. Fields added with
 * addValidatedField share one TextWatcher that rechecks all validators after each edit. Validators
 * added without a field are rechecked only when refreshEnabled runs or a watched field changes.
 */
package com.garvenex.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;
import java.util.List;

public class ValidableButton extends AppCompatButton {
    /**
     * Created on the first addValidatedField call and shared by every watched field.
     */
    public TextWatcher textWatcher;
    public List<ValidatedField> validators = new ArrayList<>();

    public ValidableButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setEnabled(false);
    }


    /**
     * The new validator is not checked until the field's text next changes or refreshEnabled runs.
     */
    public void addValidatedField(TextView field, Validator validator) {
        if (textWatcher == null) {
            createTextWatcher();
        }
        field.addTextChangedListener(textWatcher);
        ValidatedField vf = new ValidatedField(field, validator);
        validators.add(vf);
    }

    public void addValidator(Validator validator) {
        validators.add(new ValidatedField(validator));
    }

    public final void createTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setEnabled(allValid());
            }
        };
    }

    public void refreshEnabled() {
        this.setEnabled(allValid());
    }

    /**
     * Checks in insertion order and stops at the first false; an empty list counts as valid, so
     * refreshEnabled then enables the button.
     */
    public final boolean allValid() {
        for (ValidatedField field : validators) {
            if (!field.validator.isValid()) return false;
        }
        return true;
    }

    public interface Validator {
        boolean isValid();
    }

    /**
     * Pairs a validator with its watched view; the one-argument form leaves the view null.
     */
    public class ValidatedField {
        @SuppressWarnings({"unused", "FieldCanBeLocal"})
        public Object field;
        public Validator validator;

        public ValidatedField(Object field, Validator validator) {
            this.validator = validator;
            this.field = field;
        }

        public ValidatedField(Validator validator) {
            this.validator = validator;
        }
    }
}
