/*
 * Holds the values of a person product-options step in an Eclipse Scout form data object, so they
 * can be serialized and passed between layers as one unit. Three properties are plain annotated
 * fields. All other values sit in nested AbstractValueFieldData subclasses, each looked up by its
 * class through getFieldByClass. The type argument of each nested class fixes its value type:
 * String for names, codes and references, Long or Integer for numeric codes, Double for amounts
 * and limits, Boolean for flags, and Businessproduct for the extra product. Callers fetch a holder
 * and call getValue or setValue on it, and no call order is required.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ChoosePersonProductOptionsStepFormData extends AbstractZalvovioFormData {

    /**
     * A fixed serial version lets serialized instances keep deserializing while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These plain fields have no value-set flag, so null cannot be told apart from a property that
     * was never assigned.
     */
    private String m_clientID;
    private String m_cardScheme;
    /**
     * An Integer rather than an int, so this property starts as null and can be reset to null;
     * callers that unbox it must check first.
     */
    private Integer m_cardTypeForPrice;

    /**
     * Each annotated getter and setter pair only reads or writes its backing field, with no
     * validation or conversion.
     */
    @BsiCaseBeanProperty
    public String getClientID() {

        return m_clientID;
    }

    @BsiCaseBeanProperty
    public void setClientID(String clientID) {

        m_clientID = clientID;
    }

    @BsiCaseBeanProperty
    public String getCardScheme() {

        return m_cardScheme;
    }

    @BsiCaseBeanProperty
    public void setCardScheme(String cardScheme) {

        m_cardScheme = cardScheme;
    }

    @BsiCaseBeanProperty
    public Integer getCardTypeForPrice() {

        return m_cardTypeForPrice;
    }

    @BsiCaseBeanProperty
    public void setCardTypeForPrice(Integer cardTypeForPrice) {

        m_cardTypeForPrice = cardTypeForPrice;
    }

    /**
     * Each accessor below only delegates to getFieldByClass with its nested class; the value
     * itself is reached through the returned holder, e.g. getSuperproductNr().setValue("7")
     * followed by getValue() yields "7".
     */
    public SuperproductName getSuperproductName() {

        return getFieldByClass(SuperproductName.class);
    }

    public SuperproductNr getSuperproductNr() {

        return getFieldByClass(SuperproductNr.class);
    }

    /**
     * Returns this class's own nested CustomerCategory, a type distinct from the same-named holder
     * in ChooseClientProductStepFormData, so values must be copied with getValue and setValue
     * rather than by passing holders between the two classes.
     */
    public CustomerCategory getCustomerCategory() {

        return getFieldByClass(CustomerCategory.class);
    }

    public AddCardFor getAddCardFor() {

        return getFieldByClass(AddCardFor.class);
    }

    /**
     * The holder carries a full Businessproduct object, so the extra product travels as an object
     * rather than as an identifier.
     */
    public AdditionalBusinessproduct getAdditionalBusinessproduct() {

        return getFieldByClass(AdditionalBusinessproduct.class);
    }

    public SettlementType getSettlementType() {

        return getFieldByClass(SettlementType.class);
    }

    public PlasticType getPlasticType() {

        return getFieldByClass(PlasticType.class);
    }

    public PictureRef getPictureRef() {

        return getFieldByClass(PictureRef.class);
    }

    public BonusProgram getBonusProgram() {

        return getFieldByClass(BonusProgram.class);
    }

    public BonusReferenceNumber getBonusReferenceNumber() {

        return getFieldByClass(BonusReferenceNumber.class);
    }

    public SecondBonusProgram getSecondBonusProgram() {

        return getFieldByClass(SecondBonusProgram.class);
    }

    public SecondBonusReferenceNumber getSecondBonusReferenceNumber() {

        return getFieldByClass(SecondBonusReferenceNumber.class);
    }

    public PaymentMethod getPaymentMethod() {

        return getFieldByClass(PaymentMethod.class);
    }

    public PaymentDebitMethod getPaymentDebitMethod() {

        return getFieldByClass(PaymentDebitMethod.class);
    }

    /**
     * The PrePaid flag and PrePaidAmount are separate holders, and nothing here links them, so an
     * amount stays stored even when the flag is false or unset.
     */
    public PrePaid getPrePaid() {

        return getFieldByClass(PrePaid.class);
    }

    public PrePaidAmount getPrePaidAmount() {

        return getFieldByClass(PrePaidAmount.class);
    }

    public FirstAnnualFee getFirstAnnualFee() {

        return getFieldByClass(FirstAnnualFee.class);
    }

    public NextYearFees getNextYearFees() {

        return getFieldByClass(NextYearFees.class);
    }

    public MyAccount getMyAccount() {

        return getFieldByClass(MyAccount.class);
    }

    public DirectDebit getDirectDebit() {

        return getFieldByClass(DirectDebit.class);
    }

    /**
     * InsuranceCPI and AmountForCPI are likewise independent holders; this class does not enforce
     * any check between the flag and the amount.
     */
    public InsuranceCPI getInsuranceCPI() {

        return getFieldByClass(InsuranceCPI.class);
    }

    public AmountForCPI getAmountForCPI() {

        return getFieldByClass(AmountForCPI.class);
    }

    public InsurancePPI getInsurancePPI() {

        return getFieldByClass(InsurancePPI.class);
    }

    public PaperlessGroup getPaperlessGroup() {

        return getFieldByClass(PaperlessGroup.class);
    }

    public Webmiles getWebmiles() {

        return getFieldByClass(Webmiles.class);
    }

    /**
     * The limit accessors return Double holders, where a null value means the limit was not set
     * and is distinct from 0.0.
     */
    public CardLimit getCardLimit() {

        return getFieldByClass(CardLimit.class);
    }

    public CashLimit getCashLimit() {

        return getFieldByClass(CashLimit.class);
    }

    public ATMLimit getATMLimit() {

        return getFieldByClass(ATMLimit.class);
    }

    public ATMTagLimit getATMTagLimit() {

        return getFieldByClass(ATMTagLimit.class);
    }

    public DirectDebitLimit getDirectDebitLimit() {

        return getFieldByClass(DirectDebitLimit.class);
    }

    public StandinDebitMonthlyLimit getStandinDebitMonthlyLimit() {

        return getFieldByClass(StandinDebitMonthlyLimit.class);
    }

    public StandinDebitDailyLimit getStandinDebitDailyLimit() {

        return getFieldByClass(StandinDebitDailyLimit.class);
    }

    public StandinDebitDailyCashLimit getStandinDebitDailyCashLimit() {

        return getFieldByClass(StandinDebitDailyCashLimit.class);
    }

    public StandinDebitMonthlyCashLimit getStandinDebitMonthlyCashLimit() {

        return getFieldByClass(StandinDebitMonthlyCashLimit.class);
    }

    /**
     * Loyalty identifiers and codes are all held as Strings, except Store, which is an Integer
     * holder.
     */
    public LoyaltyAccountId getLoyaltyAccountId() {

        return getFieldByClass(LoyaltyAccountId.class);
    }

    public Store getStore() {

        return getFieldByClass(Store.class);
    }

    public Sector getSector() {

        return getFieldByClass(Sector.class);
    }

    public LoyaltyId getLoyaltyId() {

        return getFieldByClass(LoyaltyId.class);
    }

    public RequestNr getRequestNr() {

        return getFieldByClass(RequestNr.class);
    }

    public LoyaltyCodeOne getLoyaltyCodeOne() {

        return getFieldByClass(LoyaltyCodeOne.class);
    }

    public LoyaltyCodeTwo getLoyaltyCodeTwo() {

        return getFieldByClass(LoyaltyCodeTwo.class);
    }

    /**
     * The PIN block and its key index are held as plain Strings, and this class does not transform
     * them in any way.
     */
    public PinBlock getPinBlock() {

        return getFieldByClass(PinBlock.class);
    }

    public PinKeyIndex getPinKeyIndex() {

        return getFieldByClass(PinKeyIndex.class);
    }

    /**
     * The risk score is an Integer holder, so getValue returns null until a score is set.
     */
    public ManorRiskScore getManorRiskScore() {

        return getFieldByClass(ManorRiskScore.class);
    }

    public SettlementDay getSettlementDay() {

        return getFieldByClass(SettlementDay.class);
    }

    public PinStatusCard getPinStatusCard() {

        return getFieldByClass(PinStatusCard.class);
    }

    /**
     * Nested holders are non-static inner classes, so each instance is bound to one enclosing form
     * data object; the type argument fixes its value type.
     */
    public class SuperproductName extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class SuperproductNr extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Same name as a nested class in the client product step, but a separate type owned by this
     * outer class.
     */
    public class CustomerCategory extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * A Long holder, so setValue takes a boxed long, e.g. setValue(2L), and getValue returns null
     * when nothing was set.
     */
    public class AddCardFor extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Typed with the imported Businessproduct class, which is the only holder here whose value is
     * an object from the service-consumer package.
     */
    public class AdditionalBusinessproduct extends AbstractValueFieldData<Businessproduct> {

        private static final long serialVersionUID = 1L;
    }

    public class SettlementType extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class PlasticType extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class PictureRef extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class BonusProgram extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class BonusReferenceNumber extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class SecondBonusProgram extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class SecondBonusReferenceNumber extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class PaymentMethod extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class PaymentDebitMethod extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class PrePaid extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * A Double holder for the prepaid amount; its value may be null independently of the PrePaid
     * flag.
     */
    public class PrePaidAmount extends AbstractValueFieldData<Double> {

        private static final long serialVersionUID = 1L;
    }

    public class FirstAnnualFee extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class NextYearFees extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class MyAccount extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class DirectDebit extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class InsuranceCPI extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class AmountForCPI extends AbstractValueFieldData<Double> {

        private static final long serialVersionUID = 1L;
    }

    public class InsurancePPI extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class PaperlessGroup extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class Webmiles extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class CardLimit extends AbstractValueFieldData<Double> {

        private static final long serialVersionUID = 1L;
    }

    public class CashLimit extends AbstractValueFieldData<Double> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Declaration order does not affect lookup, because getFieldByClass resolves by class object,
     * so ATMTagLimit appearing here before ATMLimit has no effect on the matching getters.
     */
    public class ATMTagLimit extends AbstractValueFieldData<Double> {

        private static final long serialVersionUID = 1L;
    }

    public class ATMLimit extends AbstractValueFieldData<Double> {

        private static final long serialVersionUID = 1L;
    }

    public class DirectDebitLimit extends AbstractValueFieldData<Double> {

        private static final long serialVersionUID = 1L;
    }

    public class StandinDebitMonthlyLimit extends AbstractValueFieldData<Double> {

        private static final long serialVersionUID = 1L;
    }

    public class StandinDebitDailyLimit extends AbstractValueFieldData<Double> {

        private static final long serialVersionUID = 1L;
    }

    public class StandinDebitDailyCashLimit extends AbstractValueFieldData<Double> {

        private static final long serialVersionUID = 1L;
    }

    public class StandinDebitMonthlyCashLimit extends AbstractValueFieldData<Double> {

        private static final long serialVersionUID = 1L;
    }

    public class LoyaltyAccountId extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class RequestNr extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Store uses Integer while the other loyalty values use String, so callers must supply a boxed
     * int, e.g. setValue(12).
     */
    public class Store extends AbstractValueFieldData<Integer> {

        private static final long serialVersionUID = 1L;
    }

    public class Sector extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class LoyaltyId extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class LoyaltyCodeOne extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class LoyaltyCodeTwo extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class PinBlock extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class PinKeyIndex extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * An Integer holder, so a score of 0 and an unset score (null) stay distinguishable.
     */
    public class ManorRiskScore extends AbstractValueFieldData<Integer> {

        private static final long serialVersionUID = 1L;
    }

    public class SettlementDay extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * The last holder, PinStatusCard, stores its value as a String, like the other PIN-related
     * holders.
     */
    public class PinStatusCard extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

}
