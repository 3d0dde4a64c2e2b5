/*
 * Holds three nullable Long ids, first, second and third, in a mutable object with plain getters
 * and setters and no validation.
 */
package unnamed;

public class TimeTriple {
    public Long thirdId;
    public Long secondId;
    public Long firstId;

    public Long getThirdId() { return thirdId; }
    public Long getSecondId() { return secondId; }
    public Long getFirstId() { return firstId; }

    public void setThirdId(Long val) { this.thirdId = val; }
    public void setSecondId(Long val) { this.secondId = val; }
    public void setFirstId(Long val) { this.firstId = val; }
}
