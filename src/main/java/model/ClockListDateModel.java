/*
 * An empty subclass of BaseModel that adds no fields or behaviour.
 */
package model;

import app.base.BaseModel;

public class ClockListDateModel extends BaseModel {
}
