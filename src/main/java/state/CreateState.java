/*
 * An empty model type that adds nothing to BaseModel.
 */
package state;

import app.base.BaseModel;

public class CreateState extends BaseModel {
}
