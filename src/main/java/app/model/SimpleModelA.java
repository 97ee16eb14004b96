/*
 * An empty BaseModel subclass; every member it has is inherited from BaseModel.
 */
package app.model;

import app.base.BaseModel;

public class SimpleModelA extends BaseModel {

}
