/*
 * Wraps a single email string for a request; the constructor stores it unchecked.
 */
package app.model.onboarding;

public class EmailRequest {
    public final String email;

    public EmailRequest(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
