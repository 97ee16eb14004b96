package app.base;

/**
 * Base type of the models in app.model.
 */
public class BaseModel {

}
