/*
 * Adds no fields or methods; its behaviour is all BaseModel's.
 */
package model;

import app.base.BaseModel;

public class AccountingCategoryModel extends BaseModel {
}
