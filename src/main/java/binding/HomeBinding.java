/*
 * Adds no members to BaseModel, so it behaves exactly like BaseModel.
 */
package binding;

import app.base.BaseModel;

public class HomeBinding extends BaseModel {
}
