package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;

/**
 * The card control status of a card.
 */
public class EccStatusBean implements Serializable {

  private static final long serialVersionUID = 1L;
}
