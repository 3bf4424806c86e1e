package me.telnero.catoapi.gui.form;

/**
 * Handed to a context button: the form's current values, and a way to submit or close it.
 */
public interface CatoFormContext {
    /**
     * CatoFormScreen builds these values fresh on every call.
     */
    CatoFormValues getValues();

    /**
     * Hands the values to onSubmit and returns to the parent screen.
     */
    void submit();

    /**
     * Returns to the parent screen without submitting or cancelling.
     */
    void close();
}
