/*
 * Wraps one live ranking row and resolves its nine text children by id on demand. Each getter
 * looks up its view once, keeps it in its field and returns the kept view after that. If the
 * layout lacks the id, the field stays null and the lookup repeats on the next call. getView
 * returns the row cast to RelativeLayout.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder para ranking en carrera
 *
 */
public class LiveRankingHolder {

    /**
     * Layout
     */
    private View mRow;

    /**
     * Elementos visuales
     */
    private TextView position = null;
    /**
     * Every field starts null and is filled by its getter's first lookup.
     */
    private TextView number = null;
    private TextView driver = null;
    private TextView team = null;
    private TextView difference = null;
    private TextView time = null;
    private TextView sec1 = null;
    private TextView sec2 = null;
    private TextView sec3 = null;

    /**
     * Constructor base
     *
     * @param row
     */
    public LiveRankingHolder(View row) {
        // Only the row is stored; child views are not looked up here.
        mRow = row;
    }

    /**
     * Posición
     *
     * @return TextView
     */
    public TextView getPosition() {
        if ( position == null ) {
            // A found view is cached, so later calls skip findViewById.
            position = (TextView) mRow.findViewById( R.id.position );
        }
        return position;
    }

    /**
     * Número
     *
     * @return TextView
     */
    public TextView getNumber() {
        if ( number == null ) {
            // Same lazy, cached lookup as getPosition.
            number = (TextView) mRow.findViewById( R.id.number );
        }
        return number;
    }

    /**
     * Piloto
     *
     * @return TextView
     */
    public TextView getDriver() {
        if ( driver == null ) {
            driver = (TextView) mRow.findViewById( R.id.driver );
        }
        return driver;
    }

    /**
     * Equipo
     *
     * @return TextView
     */
    public TextView getTeam() {
        if ( team == null ) {
            // Each getter below follows the same pattern: one lookup, then the cached view.
            team = (TextView) mRow.findViewById( R.id.team );
        }
        return team;
    }

    /**
     * Diferencia
     *
     * @return TextView
     */
    public TextView getDifference() {
        if ( difference == null ) {
            difference = (TextView) mRow.findViewById( R.id.difference );
        }
        return difference;
    }

    /**
     * Tiempo
     *
     * @return TextView
     */
    public TextView getTime() {
        if ( time == null ) {
            time = (TextView) mRow.findViewById( R.id.time );
        }
        return time;
    }

    /**
     * Sector 1
     *
     * @return TextView
     */
    public TextView getSec1() {
        if ( sec1 == null ) {
            // The three sector getters each cache a separate child by its own id.
            sec1 = (TextView) mRow.findViewById( R.id.sec1 );
        }
        return sec1;
    }

    /**
     * Sector 2
     *
     * @return TextView
     */
    public TextView getSec2() {
        if ( sec2 == null ) {
            sec2 = (TextView) mRow.findViewById( R.id.sec2 );
        }
        return sec2;
    }

    /**
     * Sector 3
     *
     * @return TextView
     */
    public TextView getSec3() {
        if ( sec3 == null ) {
            sec3 = (TextView) mRow.findViewById( R.id.sec3 );
        }
        return sec3;
    }

    /**
     * Layout
     *
     * @return RelativeLayout
     */
    public RelativeLayout getView() {
        // The row's root must be a RelativeLayout, or this cast throws ClassCastException.
        return (RelativeLayout) mRow;
    }

}
