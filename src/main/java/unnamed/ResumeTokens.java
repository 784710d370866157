/*
 * Holds one shared Token constant named "RESUME_TOKEN" with number 3.
 */
package unnamed;

public abstract class ResumeTokens {
    public static final Token resumeToken = new Token("RESUME_TOKEN", 3);
}
