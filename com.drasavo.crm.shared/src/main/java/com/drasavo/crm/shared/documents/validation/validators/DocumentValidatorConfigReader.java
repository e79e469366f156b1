/*
 * Supplies the named boolean settings that a DocumentValidator reads to enable and align criteria.
 */
package com.drasavo.crm.shared.documents.validation.validators;

public abstract class DocumentValidatorConfigReader {
    
    public abstract boolean getConfigParameterValueAsBoolean(String configParamName) throws Exception;

}
