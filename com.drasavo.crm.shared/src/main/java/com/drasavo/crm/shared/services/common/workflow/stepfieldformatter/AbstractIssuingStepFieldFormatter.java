package com.drasavo.crm.shared.services.common.workflow.stepfieldformatter;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.lookup.AbstractIssuingLookupCall;
import com.drasavo.crm.shared.services.lookup.FirstYearFeesLookupCall;
import com.drasavo.crm.shared.services.lookup.NextYearFeesLookupCall;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.ChooseClientProductStepFormData;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.ChoosePersonProductOptionsStepFormData;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Base formatter that resolves a step value through an issuing lookup call. It keys the call by
 * the value and scopes it with client, category, product and, if enabled, card schema and plastic
 * type taken from other summary rows.
 */
public class AbstractIssuingStepFieldFormatter implements IStepFieldFormatter {
  private static IScoutLogger logger = ScoutLogManager.getLogger(AbstractIssuingStepFieldFormatter.class);

  @Override
  public String formatLine(Object[][] summary, int currentLine) throws ProcessingException {
    String value = (String) summary[currentLine][IStepFieldFormatter.VALUE_STRING_INDEX];
    String clientId = null;
    String customerCategory = null;
    String productId = null;
    String cardSchema = null;
    String plasticType = null;
    String clientFieldId = ChooseClientProductStepFormData.ClientID.class.getSimpleName();
    String customerCategoryFieldId = ChooseClientProductStepFormData.CustomerCategory.class.getSimpleName();
    String productFieldId = ChooseClientProductStepFormData.ProductID.class.getSimpleName();
    String cardSchemaFieldId = ChooseClientProductStepFormData.CardSchema.class.getSimpleName();
    String plasticTypeFieldId = ChoosePersonProductOptionsStepFormData.PlasticType.class.getSimpleName();

    String result = "";

    // Number of values that are needed to run the lookup call
    int neededAmountOfValues = 5;

    // Values this formatter does not use for the lookup call are not needed
    if (!useCardSchemaForLookupCall()) {
      // Subclasses that disable card schema or plastic type need one value fewer; e.g. both
      // disabled leaves 3 of 5.
      neededAmountOfValues--;
    }

    if (!usePlasticTypeForLookupCall()) {
      neededAmountOfValues--;
    }

    // Gather data needed by the lookup call
    int valuesFound = 0;

    // Scans every summary row. Only the first row per field id is taken, because each branch
    // requires its variable to still be null. Disabled fields are never collected and stay null.
    for (int i = 0; i < summary.length && valuesFound < 5; i++) {
      String fieldId = (String) summary[i][IStepFieldFormatter.FIELD_ID_INDEX];

      if (clientFieldId.equals(fieldId) && clientId == null) { // ClientID
        clientId = (String) summary[i][IStepFieldFormatter.VALUE_STRING_INDEX];
        valuesFound++;
      }
      else if (customerCategoryFieldId.equals(fieldId) && customerCategory == null) { // Customer Category
        customerCategory = (String) summary[i][IStepFieldFormatter.VALUE_STRING_INDEX];
        valuesFound++;

      }
      else if (productFieldId.equals(fieldId) && productId == null) { // Product ID
        productId = (String) summary[i][IStepFieldFormatter.VALUE_STRING_INDEX];
        valuesFound++;

      }
      else if (useCardSchemaForLookupCall() && cardSchemaFieldId.equals(fieldId) && cardSchema == null) { // Card Schema
        cardSchema = (String) summary[i][IStepFieldFormatter.VALUE_STRING_INDEX];
        valuesFound++;

      }
      else if (usePlasticTypeForLookupCall() && plasticTypeFieldId.equals(fieldId) && plasticType == null) { // Plastic Type
        plasticType = (String) summary[i][IStepFieldFormatter.VALUE_STRING_INDEX];
        valuesFound++;
      }
    }
    //
    // VARIABLES FOUND - NOW INITIALIZE
    //
    try {
      // A fresh lookup call is created per formatted line, so settings from one line never carry
      // over to the next.
      AbstractIssuingLookupCall lookupCall = (AbstractIssuingLookupCall) getConfiguredLookupCall().newInstance();
      // card type used for the fee price; the annual fee fields use 5, all others 3
      int currentCard = 3;
      // Column 1 is the field name column (FIELD_NAME_INDEX). The two annual fee field names
      // select card type 5 for the fee price.
      if (summary[currentLine][1].equals("vEmissionSC_FirstAnnualFee")
          || summary[currentLine][1].equals("vEmissionSC_NextYearFees")) {
        currentCard = 5;
      }
      // Only the two fee lookup calls take a card type; other lookup calls ignore currentCard.
      if (lookupCall instanceof FirstYearFeesLookupCall) {
        ((FirstYearFeesLookupCall) lookupCall).setCardTypeForPrice(currentCard);
      }
      else if (lookupCall instanceof NextYearFeesLookupCall) {
        ((NextYearFeesLookupCall) lookupCall).setCardTypeForPrice(currentCard);
      }
      lookupCall.setClientID(clientId);
      lookupCall.setCustomerCategory(customerCategory);
      lookupCall.setProductID(productId);

      // Disabled values are not set at all, rather than set to null, so the lookup call keeps its
      // own default.
      if (useCardSchemaForLookupCall()) {
        lookupCall.setCardSchema(cardSchema);
      }

      if (usePlasticTypeForLookupCall()) {
        lookupCall.setPlasticType(plasticType);
      }

      // The line's own value is the key. The gathered values only narrow the lookup.
      lookupCall.setKey(value);
      LookupRow[] rows = lookupCall.getDataByKey();

      // Only the first row's text is used. No rows or blank text leaves the result as the empty
      // string.
      if (rows != null && rows.length > 0 && StringUtility.hasText(rows[0].getText())) {
        result = rows[0].getText();
      }
    }
    catch (InstantiationException e) {
      // Instantiation failures are logged and swallowed. The result stays empty and the warning
      // below also fires.
      logger.error("Could not instantiate " + getConfiguredLookupCall());
    }
    catch (IllegalAccessException e) {
      logger.error("Could not access class " + getConfiguredLookupCall());
    }

    // An unresolved value returns "" rather than null. The log lists every scope value to show
    // which one was missing.
    if (!StringUtility.hasText(result) && logger.isLogWarning()) {
      logger.warn("Could not resolve " + value
          + " of type " + getConfiguredLookupCall().getSimpleName()
          + " with clientId=" + clientId
          + "; customerCategory=" + customerCategory
          + "; productId=" + productId
          + "; cardSchema=" + cardSchema
          + "; plasticType=" + plasticType);
    }

    return result;
  }

  /**
   * This method has to be overriden in order to provide a valid {@link AbstractIssuingLookupCall}.
   * 
   * @return
   *         The class of the specific {@link AbstractIssuingLookupCall} to use
   */
  public Class<? extends AbstractIssuingLookupCall> getConfiguredLookupCall() {
    // Returns null by default, so every concrete subclass must override this with its lookup call
    // class.
    return null;
  }

  /**
   * Returns whether the cardSchema should be used to create the lookupCall or not.
   * 
   * @return true if the card schema is needed to create the lookupCall; otherwise false
   */
  public boolean useCardSchemaForLookupCall() {
    // Override to return false when the lookup call does not depend on the card schema.
    return true;
  }

  /**
   * Returns whether the plasticType should be used to create the lookupCall or not.
   * 
   * @return true if the plastic type is needed to create the lookupCall; otherwise false
   */
  public boolean usePlasticTypeForLookupCall() {
    // Override to return false when the lookup call does not depend on the plastic type.
    return true;
  }
}
