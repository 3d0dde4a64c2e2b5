/*
 * Lists device platform kinds, plus the ALL and UNEXPECTED_VALUE members.
 */
package unnamed;

public enum PolicyPlatformType {
    ANDROID,
    I_OS,
    MAC_OS,
    WINDOWS_PHONE81,
    WINDOWS81_AND_LATER,
    WINDOWS10_AND_LATER,
    ANDROID_WORK_PROFILE,
    ALL,
    UNEXPECTED_VALUE
}
