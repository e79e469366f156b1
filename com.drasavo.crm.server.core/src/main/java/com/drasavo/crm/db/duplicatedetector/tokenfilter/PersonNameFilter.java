package com.drasavo.crm.db.duplicatedetector.tokenfilter;

/**
 * Filter for person last name tokens; its ignore tokens are typically particles ("von", "de").
 */
public class PersonNameFilter extends AbstractTokenFilter {
}
