package com.drasavo.crm.db.duplicatedetector.tokenfilter;

/**
 * Filter for company name tokens; its ignore tokens are typically legal forms ("ag", "gmbh").
 */
public class CompanyNameFilter extends AbstractTokenFilter {
}
