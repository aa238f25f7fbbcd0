/*
 * Defines a model type that has no fields, no methods and no declared constructor.
 */
package app.model.response;

public class EmptyModel {

}
