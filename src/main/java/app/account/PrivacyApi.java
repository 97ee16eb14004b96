/*
 * Declares a privacy API class with no members beyond BaseApi's.
 */
package app.account;

import base.BaseApi;

public class PrivacyApi extends BaseApi {
}
