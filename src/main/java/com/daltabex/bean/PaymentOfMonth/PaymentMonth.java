/*
 * Holds one row of a monthly payment listing: a loan id, a project name and type, three dates kept
 * as raw strings, a payment amount and an investment total. PaymentOfMonth carries a list of these
 * rows, and each field is read and written through a matching get and set pair.
 */
package com.daltabex.bean.PaymentOfMonth;

import java.io.Serializable;

public class PaymentMonth implements Serializable {
    /**
     * Fields are package-private, so other classes in this package can read and write them without
     * the accessors. The dates stay as unparsed text, so any ordering or date arithmetic on them
     * needs parsing first.
     */
    String loan_id;
    String project_name;
    String project_type;
    String due_date;
    String invest_date;
    String over_date;
    /**
     * Boxed Double, so either amount may be null, and unboxing a null into a double throws
     * NullPointerException.
     */
    Double payment_amount;
    Double invest_total;


    /**
     * Stores the eight arguments in declaration order. The first six are all Strings and the last
     * two are both Doubles, so swapping two arguments of the same type compiles without error.
     */
    public PaymentMonth(String loan_id, String project_name, String project_type, String due_date, String invest_date, String over_date, Double payment_amount, Double invest_total) {
        this.loan_id = loan_id;
        this.project_name = project_name;
        this.project_type = project_type;
        this.due_date = due_date;
        this.invest_date = invest_date;
        this.over_date = over_date;
        this.payment_amount = payment_amount;
        this.invest_total = invest_total;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and the two Doubles are not, and a null field
        // prints as the word null.
        return "PaymentMonth{" +
                "loan_id='" + loan_id + '\'' +
                ", project_name='" + project_name + '\'' +
                ", project_type='" + project_type + '\'' +
                ", due_date='" + due_date + '\'' +
                ", invest_date='" + invest_date + '\'' +
                ", over_date='" + over_date + '\'' +
                ", payment_amount=" + payment_amount +
                ", invest_total=" + invest_total +
                '}';
    }

    public String getLoan_id() {
        return loan_id;
    }

    public void setLoan_id(String loan_id) {
        this.loan_id = loan_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getInvest_date() {
        return invest_date;
    }

    public void setInvest_date(String invest_date) {
        this.invest_date = invest_date;
    }

    public String getOver_date() {
        return over_date;
    }

    public void setOver_date(String over_date) {
        this.over_date = over_date;
    }

    public Double getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(Double payment_amount) {
        this.payment_amount = payment_amount;
    }

    public Double getInvest_total() {
        return invest_total;
    }

    public void setInvest_total(Double invest_total) {
        this.invest_total = invest_total;
    }
}
