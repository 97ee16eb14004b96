/*
 * Adds no fields or methods, so it behaves exactly like BaseModel.
 */
package model;

import app.base.BaseModel;

public class AccountingModel extends BaseModel {
}
