/*
 * Declares no members; everything it does comes from BaseModel.
 */
package model;

import app.base.BaseModel;

public class AccountingHistoryModel extends BaseModel {
}
