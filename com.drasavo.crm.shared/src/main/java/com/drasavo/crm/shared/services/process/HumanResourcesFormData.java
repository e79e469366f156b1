/*
 * Holds the values of a human-resources form in a serializable Scout form-data object: one value
 * holder per single field, plus three table holders for additional-information, children and
 * history rows. Each public getter returns its inner holder through getFieldByClass, and callers
 * read or write the value on that holder. The table holders keep cells by row and column index.
 * They offer typed per-column accessors and also generic getValueAt and setValueAt, which dispatch
 * on the column number to those accessors. The @Order values set the sequence of the holders.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class HumanResourcesFormData extends AbstractFormData{

  private static IScoutLogger logger=ScoutLogManager.getLogger(HumanResourcesFormData.class);
  /**
   * Fixed serial version, because form data is serialized. Every inner holder class declares its
   * own for the same reason.
   */
  private static final long serialVersionUID=1L;

    /**
     * getFieldByClass looks up the holder instance of the given inner class that this form data
     * already holds, so no new holder is created here. Every getter below uses the same pattern,
     * one per inner class.
     */
    public Company getCompany(){
        return getFieldByClass(Company.class);
    }

    public Person getPerson(){
        return getFieldByClass(Person.class);
    }

    public Department getDepartment(){
        return getFieldByClass(Department.class);
    }

    public UserId getUserId(){
        return getFieldByClass(UserId.class);
    }

    public Phone getPhone(){
        return getFieldByClass(Phone.class);
    }

    public Birthdate getBirthdate(){
        return getFieldByClass(Birthdate.class);
    }

    public Citizenship getCitizenship(){
        return getFieldByClass(Citizenship.class);
    }

    public Arbeitsbewilligung getArbeitsbewilligung(){
        return getFieldByClass(Arbeitsbewilligung.class);
    }

    public MaritalStatus getMaritalStatus(){
        return getFieldByClass(MaritalStatus.class);
    }

    public Entry getEntry(){
        return getFieldByClass(Entry.class);
    }

    public ExitDate getExitDate(){
        return getFieldByClass(ExitDate.class);
    }

    public Lohntyp getLohntyp(){
        return getFieldByClass(Lohntyp.class);
    }

    public PartTimePercent getPartTimePercent(){
        return getFieldByClass(PartTimePercent.class);
    }

    public VacationDaysPerYear getVacationDaysPerYear(){
        return getFieldByClass(VacationDaysPerYear.class);
    }

    public CourseDays getCourseDays(){
        return getFieldByClass(CourseDays.class);
    }

    public CourseCash getCourseCash(){
        return getFieldByClass(CourseCash.class);
    }

    public BankDetails getBankDetails(){
        return getFieldByClass(BankDetails.class);
    }

    public OASIDINo getOASIDINo(){
        return getFieldByClass(OASIDINo.class);
    }

    public Notes getNotes(){
        return getFieldByClass(Notes.class);
    }

    /**
     * The three table getters work like the value getters, but the returned holders carry rows
     * instead of one value.
     */
    public AdditionalInformationTable getAdditionalInformationTable(){
        return getFieldByClass(AdditionalInformationTable.class);
    }

    public ChildrenTable getChildrenTable(){
        return getFieldByClass(ChildrenTable.class);
    }

    public HistoryTable getHistoryTable(){
        return getFieldByClass(HistoryTable.class);
    }

@Order(10.0)
    public class Company extends AbstractValueFieldData<Long>{

        private static final long serialVersionUID=1L;

        public Company(){
            /* nothing to do */
        }
    }

@Order(20.0)
    public class Person extends AbstractValueFieldData<Long>{

        private static final long serialVersionUID=1L;

        public Person(){
            /* nothing to do */
        }
    }

@Order(30.0)
    public class Department extends AbstractValueFieldData<Long>{

        private static final long serialVersionUID=1L;

        public Department(){
            /* nothing to do */
        }
    }

/**
 * Keeps a String, unlike the Long-typed Company, Person and Department holders above it.
 */
@Order(40.0)
    public class UserId extends AbstractValueFieldData<String>{

        private static final long serialVersionUID=1L;

        public UserId(){
            /* nothing to do */
        }
    }

@Order(45.0)
    public class Phone extends AbstractValueFieldData<String>{

        private static final long serialVersionUID=1L;

        public Phone(){
            /* nothing to do */
        }
    }

/**
 * Single Date value for the form. ChildrenTable has a per-row column of the same name, read
 * through getBirthdate(int).
 */
@Order(50.0)
    public class Birthdate extends AbstractValueFieldData<Date>{

        private static final long serialVersionUID=1L;

        public Birthdate(){
            /* nothing to do */
        }
    }

@Order(60.0)
    public class Citizenship extends AbstractValueFieldData<Long>{

        private static final long serialVersionUID=1L;

        public Citizenship(){
            /* nothing to do */
        }
    }

@Order(70.0)
    public class Arbeitsbewilligung extends AbstractValueFieldData<Long>{

        private static final long serialVersionUID=1L;

        public Arbeitsbewilligung(){
            /* nothing to do */
        }
    }

@Order(80.0)
    public class MaritalStatus extends AbstractValueFieldData<Long>{

        private static final long serialVersionUID=1L;

        public MaritalStatus(){
            /* nothing to do */
        }
    }

@Order(90.0)
    public class Entry extends AbstractValueFieldData<Date>{

        private static final long serialVersionUID=1L;

        public Entry(){
            /* nothing to do */
        }
    }

@Order(100.0)
    public class ExitDate extends AbstractValueFieldData<Date>{

        private static final long serialVersionUID=1L;

        public ExitDate(){
            /* nothing to do */
        }
    }

@Order(110.0)
    public class Lohntyp extends AbstractValueFieldData<Long>{

        private static final long serialVersionUID=1L;

        public Lohntyp(){
            /* nothing to do */
        }
    }

/**
 * Long type, so only whole percentages fit here. A value such as 50 is kept as 50L.
 */
@Order(120.0)
    public class PartTimePercent extends AbstractValueFieldData<Long>{

        private static final long serialVersionUID=1L;

        public PartTimePercent(){
            /* nothing to do */
        }
    }

/**
 * Double type, so fractional values such as 2.5 days can be held, unlike the Long-typed
 * PartTimePercent.
 */
@Order(130.0)
    public class VacationDaysPerYear extends AbstractValueFieldData<Double>{

        private static final long serialVersionUID=1L;

        public VacationDaysPerYear(){
            /* nothing to do */
        }
    }

@Order(140.0)
    public class CourseDays extends AbstractValueFieldData<Double>{

        private static final long serialVersionUID=1L;

        public CourseDays(){
            /* nothing to do */
        }
    }

@Order(150.0)
    public class CourseCash extends AbstractValueFieldData<Double>{

        private static final long serialVersionUID=1L;

        public CourseCash(){
            /* nothing to do */
        }
    }

@Order(160.0)
    public class BankDetails extends AbstractValueFieldData<String>{

        private static final long serialVersionUID=1L;

        public BankDetails(){
            /* nothing to do */
        }
    }

@Order(170.0)
    public class OASIDINo extends AbstractValueFieldData<String>{

        private static final long serialVersionUID=1L;

        public OASIDINo(){
            /* nothing to do */
        }
    }

@Order(180.0)
    public class Notes extends AbstractValueFieldData<String>{

        private static final long serialVersionUID=1L;

        public Notes(){
            /* nothing to do */
        }
    }

/**
 * Table of five columns at fixed indexes: 0 AdditionalInformation (Long), 1 Display (String), 2
 * Text (String), 3 Number (Double), 4 Date (Date). The typed accessors and the generic dispatch
 * below must use the same indexes.
 */
@Order(190.0)
    public class AdditionalInformationTable extends AbstractTableFieldData{

        private static final long serialVersionUID=1L;

        public AdditionalInformationTable(){
            /* nothing to do */
        }

        /**
         * Reads column 0 of the given row and casts it to Long. A cell that holds another type
         * throws ClassCastException here.
         */
        public Long getAdditionalInformation(int row){
            return (Long) getValueInternal(row, 0);
        }

        public void setAdditionalInformation(int row, Long AdditionalInformation){
            setValueInternal(row, 0, AdditionalInformation);
        }

        public String getDisplay(int row){
            return (String) getValueInternal(row, 1);
        }

        public void setDisplay(int row, String Display){
            setValueInternal(row, 1, Display);
        }

        public String getText(int row){
            return (String) getValueInternal(row, 2);
        }

        public void setText(int row, String Text){
            setValueInternal(row, 2, Text);
        }

        /**
         * Column 3 is cast to Double, so a cell stored as an Integer or Long through
         * setValueInternal would fail on read.
         */
        public Double getNumber(int row){
            return (Double) getValueInternal(row, 3);
        }

        public void setNumber(int row, Double number){
            setValueInternal(row, 3, number);
        }

        public Date getDate(int row){
            return (Date) getValueInternal(row, 4);
        }

        public void setDate(int row, Date date){
            setValueInternal(row, 4, date);
        }

        /**
         * Dispatches on the column to the typed getter. For example, column 3 calls
         * getNumber(row), which reads index 3 as a Double. Any column outside 0 to 4 matches no
         * case and yields null.
         */
        @Override
        public Object getValueAt(int row, int column){
            switch(column){
                case 0:
                    return getAdditionalInformation(row);
                case 1:
                    return getDisplay(row);
                case 2:
                    return getText(row);
                case 3:
                    return getNumber(row);
                case 4:
                    return getDate(row);
            }
            return null;
        }

        /**
         * Casts the value to the type of the target column before storing it, so a mismatched type
         * throws ClassCastException and nothing is written. A column outside 0 to 4 matches no
         * case and leaves the row unchanged without an exception.
         */
        @Override
        public void setValueAt(int row, int column, Object value) throws IllegalArgumentException{
            switch(column){
                case 0:
                    setAdditionalInformation(row, (Long) value);
                    break;
                case 1:
                    setDisplay(row, (String) value);
                    break;
                case 2:
                    setText(row, (String) value);
                    break;
                case 3:
                    setNumber(row, (Double) value);
                    break;
                case 4:
                    setDate(row, (Date) value);
                    break;
            }
        }

        /**
         * Must equal the number of cases handled above, 0 to 4. A sixth column needs a new case in
         * both switches and a higher count here.
         */
        @Override
        public int getColumnCount(){
          return 5;
        }
    }

/**
 * Children rows with five columns: 0 Id (Long), 1 Name (String), 2 Birthdate (Date), 3
 * KinderzulageVon (Date), 4 KinderzulageBis (Date).
 */
@Order(200.0)
    public class ChildrenTable extends AbstractTableFieldData{

        private static final long serialVersionUID=1L;

        public ChildrenTable(){
            /* nothing to do */
        }

        public Long getId(int row){
            return (Long) getValueInternal(row, 0);
        }

        public void setId(int row, Long Id){
            setValueInternal(row, 0, Id);
        }

        public String getName(int row){
            return (String) getValueInternal(row, 1);
        }

        public void setName(int row, String Name){
            setValueInternal(row, 1, Name);
        }

        /**
         * Per-row accessor for column 2. It has the same name as the form-level getBirthdate() but
         * a different signature, so it reads a child row and not the form's own Birthdate holder.
         */
        public Date getBirthdate(int row){
            return (Date) getValueInternal(row, 2);
        }

        public void setBirthdate(int row, Date Birthdate){
            setValueInternal(row, 2, Birthdate);
        }

        public Date getKinderzulageVon(int row){
            return (Date) getValueInternal(row, 3);
        }

        public void setKinderzulageVon(int row, Date KinderzulageVon){
            setValueInternal(row, 3, KinderzulageVon);
        }

        public Date getKinderzulageBis(int row){
            return (Date) getValueInternal(row, 4);
        }

        public void setKinderzulageBis(int row, Date KinderzulageBis){
            setValueInternal(row, 4, KinderzulageBis);
        }

        /**
         * Same dispatch as in the other tables: columns 0 to 4 map to the typed getters, and any
         * other column returns null.
         */
        @Override
        public Object getValueAt(int row, int column){
            switch(column){
                case 0:
                    return getId(row);
                case 1:
                    return getName(row);
                case 2:
                    return getBirthdate(row);
                case 3:
                    return getKinderzulageVon(row);
                case 4:
                    return getKinderzulageBis(row);
            }
            return null;
        }

        /**
         * Casts the value by column type before storing. Columns 2 to 4 all expect Date, so a
         * String date passed for column 3 throws ClassCastException.
         */
        @Override
        public void setValueAt(int row, int column, Object value) throws IllegalArgumentException{
            switch(column){
                case 0:
                    setId(row, (Long) value);
                    break;
                case 1:
                    setName(row, (String) value);
                    break;
                case 2:
                    setBirthdate(row, (Date) value);
                    break;
                case 3:
                    setKinderzulageVon(row, (Date) value);
                    break;
                case 4:
                    setKinderzulageBis(row, (Date) value);
                    break;
            }
        }

        @Override
        public int getColumnCount(){
          return 5;
        }
    }

/**
 * History rows with seven columns: 0 Id, 1 Entry, 2 ExitDate, 3 Trainee, 4 PartTimePercent, 5
 * Lohntyp, 6 Notes. Several names repeat form-level holders, but here each one is a per-row cell
 * read by row index.
 */
@Order(210.0)
    public class HistoryTable extends AbstractTableFieldData{

        private static final long serialVersionUID=1L;

        public HistoryTable(){
            /* nothing to do */
        }

        public Long getId(int row){
            return (Long) getValueInternal(row, 0);
        }

        public void setId(int row, Long Id){
            setValueInternal(row, 0, Id);
        }

        public Date getEntry(int row){
            return (Date) getValueInternal(row, 1);
        }

        public void setEntry(int row, Date Entry){
            setValueInternal(row, 1, Entry);
        }

        public Date getExitDate(int row){
            return (Date) getValueInternal(row, 2);
        }

        public void setExitDate(int row, Date ExitDate){
            setValueInternal(row, 2, ExitDate);
        }

        /**
         * Boolean wrapper type, so a cell can also hold null, and unboxing that null into a
         * boolean throws NullPointerException.
         */
        public Boolean getTrainee(int row){
            return (Boolean) getValueInternal(row, 3);
        }

        public void setTrainee(int row, Boolean Trainee){
            setValueInternal(row, 3, Trainee);
        }

        /**
         * Long, the same type as the form-level PartTimePercent holder, so values can be copied
         * between the two without conversion.
         */
        public Long getPartTimePercent(int row){
            return (Long) getValueInternal(row, 4);
        }

        public void setPartTimePercent(int row, Long PartTimePercent){
            setValueInternal(row, 4, PartTimePercent);
        }

        public Long getLohntyp(int row){
            return (Long) getValueInternal(row, 5);
        }

        public void setLohntyp(int row, Long Lohntyp){
            setValueInternal(row, 5, Lohntyp);
        }

        public String getNotes(int row){
            return (String) getValueInternal(row, 6);
        }

        public void setNotes(int row, String Notes){
            setValueInternal(row, 6, Notes);
        }

        /**
         * Columns 0 to 6 map to the typed getters. Column 7 or a negative column returns null.
         */
        @Override
        public Object getValueAt(int row, int column){
            switch(column){
                case 0:
                    return getId(row);
                case 1:
                    return getEntry(row);
                case 2:
                    return getExitDate(row);
                case 3:
                    return getTrainee(row);
                case 4:
                    return getPartTimePercent(row);
                case 5:
                    return getLohntyp(row);
                case 6:
                    return getNotes(row);
            }
            return null;
        }

        /**
         * Each case casts to its column type. For example, column 3 needs a Boolean, so passing
         * the string "true" throws ClassCastException before the store.
         */
        @Override
        public void setValueAt(int row, int column, Object value) throws IllegalArgumentException{
            switch(column){
                case 0:
                    setId(row, (Long) value);
                    break;
                case 1:
                    setEntry(row, (Date) value);
                    break;
                case 2:
                    setExitDate(row, (Date) value);
                    break;
                case 3:
                    setTrainee(row, (Boolean) value);
                    break;
                case 4:
                    setPartTimePercent(row, (Long) value);
                    break;
                case 5:
                    setLohntyp(row, (Long) value);
                    break;
                case 6:
                    setNotes(row, (String) value);
                    break;
            }
        }

        /**
         * Must match the seven columns 0 to 6 handled in both switches above.
         */
        @Override
        public int getColumnCount(){
          return 7;
        }
    }
}
