/*
 * Stores fourteen boolean flags, each reachable through two accessor pairs: generic getFlagX and
 * setFlagX methods, and named is…Changed methods with their setters, which read and write the very
 * same field. A change made through either pair is visible through the other. Nothing ties the
 * flags together or resets them, and every flag starts false.
 */
package unnamed;

public class VisibilitySettings {

    /**
     * The fields are public, so code can also read or write them directly, bypassing both accessor
     * sets.
     */
    public boolean flagA;

    public boolean flagB;

    public boolean flagC;

    public boolean flagD;

    public boolean flagE;

    public boolean flagF;

    public boolean flagG;

    public boolean flagH;

    public boolean flagI;

    public boolean flagJ;

    public boolean flagK;

    public boolean flagL;

    public boolean flagM;

    public boolean flagN;

    /**
     * Example: setNameChanged(true) followed by getFlagA() returns true, because both use flagA.
     */
    public boolean getFlagA() {
        return flagA;
    }

    public void setFlagA(boolean flag) {
        flagA = flag;
    }

    public boolean getFlagB() {
        return flagB;
    }

    public void setFlagB(boolean flag) {
        flagB = flag;
    }

    public boolean getFlagC() {
        return flagC;
    }

    public void setFlagC(boolean flag) {
        flagC = flag;
    }

    public boolean getFlagD() {
        return flagD;
    }

    public void setFlagD(boolean flag) {
        flagD = flag;
    }

    public boolean getFlagE() {
        return flagE;
    }

    public void setFlagE(boolean flag) {
        flagE = flag;
    }

    public boolean getFlagF() {
        return flagF;
    }

    public void setFlagF(boolean flag) {
        flagF = flag;
    }

    public boolean getFlagG() {
        return flagG;
    }

    public void setFlagG(boolean flag) {
        flagG = flag;
    }

    public boolean getFlagH() {
        return flagH;
    }

    public void setFlagH(boolean flag) {
        flagH = flag;
    }

    public boolean getFlagI() {
        return flagI;
    }

    public void setFlagI(boolean flag) {
        flagI = flag;
    }

    public boolean getFlagJ() {
        return flagJ;
    }

    public void setFlagJ(boolean flag) {
        flagJ = flag;
    }

    public boolean getFlagK() {
        return flagK;
    }

    public void setFlagK(boolean flag) {
        flagK = flag;
    }

    public boolean getFlagL() {
        return flagL;
    }

    public void setFlagL(boolean flag) {
        flagL = flag;
    }

    public boolean getFlagM() {
        return flagM;
    }

    public void setFlagM(boolean flag) {
        flagM = flag;
    }

    public boolean getFlagN() {
        return flagN;
    }

    public void setFlagN(boolean flag) {
        flagN = flag;
    }


    // The profile "my info" form's change flags (MyInfoPresenter, UserProfileInfoInfoFragment), one per
    // field, in the order the form is saved; the gender flag is set through setModified.

    public boolean isNameChanged() {
        return flagA;
    }

    /**
     * The named accessors map in letter order: name A, last name B, birth date C, gender D,
     * hometown E, current city F, URL G, about me H, workplace I, position J, languages K,
     * interests L, studies M, industry N.
     */
    public void setNameChanged(boolean changed) {
        flagA = changed;
    }

    public boolean isLastNameChanged() {
        return flagB;
    }

    public void setLastNameChanged(boolean changed) {
        flagB = changed;
    }

    public boolean isBirthDateChanged() {
        return flagC;
    }

    public void setBirthDateChanged(boolean changed) {
        flagC = changed;
    }

    public boolean isGenderChanged() {
        return flagD;
    }

    /**
     * Writes only flagD; it does not mark any other field, or the form as a whole, as modified.
     */
    public void setModified(boolean changed) {
        flagD = changed;
    }

    public boolean isHometownChanged() {
        return flagE;
    }

    public void setHometownChanged(boolean changed) {
        flagE = changed;
    }

    public boolean isCurrentCityChanged() {
        return flagF;
    }

    public void setCurrentCityChanged(boolean changed) {
        flagF = changed;
    }

    public boolean isLinkedInUrlChanged() {
        return flagG;
    }

    /**
     * The URL change flag is flagG, so getFlagG and setFlagG see the same value.
     */
    public void setLinkedInUrlChanged(boolean changed) {
        flagG = changed;
    }

    public boolean isAboutMeChanged() {
        return flagH;
    }

    public void setAboutMeChanged(boolean changed) {
        flagH = changed;
    }

    public boolean isWorkplaceChanged() {
        return flagI;
    }

    public void setWorkplaceChanged(boolean changed) {
        flagI = changed;
    }

    /**
     * Position (flagJ) is separate from workplace (flagI); changing one leaves the other as it
     * was.
     */
    public boolean isPositionChanged() {
        return flagJ;
    }

    public void setPositionChanged(boolean changed) {
        flagJ = changed;
    }

    public boolean isLanguagesChanged() {
        return flagK;
    }

    public void setLanguagesChanged(boolean changed) {
        flagK = changed;
    }

    public boolean isInterestsChanged() {
        return flagL;
    }

    public void setInterestsChanged(boolean changed) {
        flagL = changed;
    }

    public boolean isStudiesChanged() {
        return flagM;
    }

    public void setStudiesChanged(boolean changed) {
        flagM = changed;
    }

    public boolean isIndustryChanged() {
        return flagN;
    }

    /**
     * Only this method and setFlagN write flagN.
     */
    public void setIndustryChanged(boolean changed) {
        flagN = changed;
    }
}
