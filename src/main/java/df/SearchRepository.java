/*
 * An empty BaseModel subclass; all its behaviour comes from BaseModel.
 */
package df;

import app.base.BaseModel;

public class SearchRepository extends BaseModel {
}
