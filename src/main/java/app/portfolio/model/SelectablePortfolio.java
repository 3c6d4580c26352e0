/*
 * Pairs a Portfolio with a selection flag. Java serialization of this object also requires the
 * held Portfolio to be serializable.
 */
package app.portfolio.model;

import com.seldafen.nexlesoft.data.model.Portfolio;

import java.io.Serializable;

/**
 * Represents a portfolio item that can be selected
 *
 */
public class SelectablePortfolio implements Serializable {

    public Portfolio portfolio;
    public boolean selected;

    public SelectablePortfolio(Portfolio portfolio, boolean selected) {
        this.portfolio = portfolio;
        this.selected = selected;
    }
}
