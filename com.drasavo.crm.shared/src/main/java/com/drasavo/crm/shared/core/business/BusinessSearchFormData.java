/*
 * Holds the criteria of a business search as Scout form data, with one nested value-field class
 * per criterion. Each getter asks the AbstractFormData base for the field instance registered
 * under that nested class through getFieldByClass, so a getter and its nested class always go
 * together. End, follow-up, last communication, last task and start dates are searched as ranges,
 * and so is the net price; each range is split into a From and a To field. The remaining criteria
 * each hold a single text, code Uid, flag, user key or entity value.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class BusinessSearchFormData extends AbstractFormData {
  /**
   * Fixed serial version for the serialized form data; nested fields added or removed later must
   * still fit instances written with this version.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Pattern used for every criterion: an empty subclass of AbstractValueFieldData whose type
   * argument sets the value type, and whose class object is the key the getter below looks up.
   */
  public static class BusinessName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns the field object held by this form data, not a copy, so setting its value changes the
   * search criteria.
   */
  public BusinessName getBusinessName() {
    return getFieldByClass(BusinessName.class);
  }

  public static class BusinessType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessType getBusinessType() {
    return getFieldByClass(BusinessType.class);
  }

  public static class CustomerName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CustomerName getCustomerName() {
    return getFieldByClass(CustomerName.class);
  }

  /**
   * Lower bound of the end-date range, read together with EndDateTo below; the follow-up, last
   * communication, last task and start dates use the same From/To pairing.
   */
  public static class EndDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public EndDateFrom getEndDateFrom() {
    return getFieldByClass(EndDateFrom.class);
  }

  public static class EndDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public EndDateTo getEndDateTo() {
    return getFieldByClass(EndDateTo.class);
  }

  public static class FollowupDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public FollowupDateFrom getFollowupDateFrom() {
    return getFieldByClass(FollowupDateFrom.class);
  }

  public static class FollowupDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public FollowupDateTo getFollowupDateTo() {
    return getFieldByClass(FollowupDateTo.class);
  }

  public static class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Keywords getKeywords() {
    return getFieldByClass(Keywords.class);
  }

  public static class LastCommunicationFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public LastCommunicationFrom getLastCommunicationFrom() {
    return getFieldByClass(LastCommunicationFrom.class);
  }

  public static class LastCommunicationTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public LastCommunicationTo getLastCommunicationTo() {
    return getFieldByClass(LastCommunicationTo.class);
  }

  public static class LastTaskFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public LastTaskFrom getLastTaskFrom() {
    return getFieldByClass(LastTaskFrom.class);
  }

  public static class LastTaskTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public LastTaskTo getLastTaskTo() {
    return getFieldByClass(LastTaskTo.class);
  }

  /**
   * Net price bounds are Long, so a criterion can only be a whole number; fractional amounts
   * cannot be expressed here.
   */
  public static class NetPriceFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public NetPriceFrom getNetPriceFrom() {
    return getFieldByClass(NetPriceFrom.class);
  }

  public static class NetPriceTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public NetPriceTo getNetPriceTo() {
    return getFieldByClass(NetPriceTo.class);
  }

  /**
   * Holds an array of domain key descriptors, so one criterion can name several entities at once.
   */
  public static class OpenEntity extends AbstractValueFieldData<IDomainKeyDescriptor[]> {
    private static final long serialVersionUID = 1L;
  }

  public OpenEntity getOpenEntity() {
    return getFieldByClass(OpenEntity.class);
  }

  /**
   * Boxed Boolean, so this criterion has null as a third state besides true and false.
   */
  public static class Own extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Own getOwn() {
    return getFieldByClass(Own.class);
  }

  public static class Product extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  /**
   * Typed as Object, unlike SalesManager's UserKey, so the generic type puts no limit on the value
   * stored for this criterion.
   */
  public static class ProjectManager extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ProjectManager getProjectManager() {
    return getFieldByClass(ProjectManager.class);
  }

  public static class SalesManager extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public SalesManager getSalesManager() {
    return getFieldByClass(SalesManager.class);
  }

  public static class StartDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDateFrom getStartDateFrom() {
    return getFieldByClass(StartDateFrom.class);
  }

  public static class StartDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDateTo getStartDateTo() {
    return getFieldByClass(StartDateTo.class);
  }

  /**
   * Status, Product and BusinessType all hold a code Uid, not display text.
   */
  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }
}
