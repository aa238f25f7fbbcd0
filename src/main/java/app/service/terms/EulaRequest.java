/*
 * A TermsRequest with nothing added; toRequest builds its acceptance unchanged.
 */
package app.service.terms;

public class EulaRequest extends TermsRequest {

    public EulaRequest(String version) {
        super(version);
    }
}
