/*
 * Declares nothing of its own; all its behaviour comes from BaseModel.
 */
package model;

import app.base.BaseModel;

public class AccountingStatisticsModel extends BaseModel {
}
