/*
 * Declares no members, so everything it does comes from BaseModel.
 */
package model;

import app.base.BaseModel;

public class AccountingBudgetModel extends BaseModel {
}
