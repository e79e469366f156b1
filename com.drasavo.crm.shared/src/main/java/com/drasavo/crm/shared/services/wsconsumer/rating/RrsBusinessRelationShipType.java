/*
 * Five kinds of business relationship, set on RrsGetHitlistInput.
 */
package com.drasavo.crm.shared.services.wsconsumer.rating;

public enum RrsBusinessRelationShipType {
  MainCard,
  FirstAdditionalCard,
  SecondAdditionalCard,
  CorpCardRepresentative,
  CorpCardHolder;

}
