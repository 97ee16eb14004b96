/*
 * Declares an API class that adds nothing beyond what BaseApi supplies.
 */
package app.account;

import base.BaseApi;

public class AccountApi extends BaseApi {
}
