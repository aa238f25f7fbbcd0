/*
 * Resource that carries a language's name and alphaCode, keyed by LanguageDefinitionId.
 */
package app.model;

import app.api.paging.BaseResource;

public class LanguageDefinition extends BaseResource<LanguageDefinitionId> {

    public String name, alphaCode;
}
