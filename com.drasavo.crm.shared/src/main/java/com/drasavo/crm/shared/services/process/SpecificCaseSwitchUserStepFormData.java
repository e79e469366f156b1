package com.drasavo.crm.shared.services.process;

/**
 * This form data declares no fields of its own; everything it holds comes from
 * AbstractZalvovioFormData.
 */
public class SpecificCaseSwitchUserStepFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

}
