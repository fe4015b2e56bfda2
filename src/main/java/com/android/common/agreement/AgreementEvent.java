package com.android.common.agreement;

/**
 * Posted by the first-run agreement dialog: true when the user agreed, false when they declined.
 */
public class AgreementEvent {

    public final boolean agreed;

    /**
     * Fixed once made, so every subscriber reads the same answer.
     */
    public AgreementEvent(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }
}
