/*
 * Pages through one race's details. The constructor picks the season list from type and keeps that
 * race's RaceDetail. getCount gives one fixed data page plus one page for each non-empty section,
 * in the order ranking, classification, training 1 to 3, then photos. getPageTitle walks the same
 * order to title page i. getItem creates a RaceDetailFragment whose arguments carry the page
 * position together with the index and type that identify the race.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import es.lantabex.f12014.R;
import es.lantabex.f12014.fragments.RaceDetailFragment;
import es.lantabex.f12014.model.RaceDetail;
import es.lantabex.f12014.utils.DataSingleton;

import java.lang.reflect.InvocationTargetException;

/**
 * Fragment page adapter for race concrete data and information.
 */
public class RaceDetailPageAdapter extends FragmentStatePagerAdapter {

    private Context context = null;
    /**
     * index and type are kept only so that getItem can pass them on to every fragment.
     */
    private int index = -1;
    private int type = -1;

    /**
     * Read once in the constructor. getCount and getPageTitle both test the same lists on it, so
     * they agree on which sections exist.
     */
    private RaceDetail detail = null;

    public RaceDetailPageAdapter(int index, int type, FragmentManager fm, Context context) {
        super(fm);
        this.index = index;
        this.type = type;
        this.context = context;
        // Types 1 to 6 select the seasons 2014 down to 2009, and any other value uses the list
        // from getRaces(). index must be valid in the chosen list, or get throws
        // IndexOutOfBoundsException.
        if (type == 1) {
            detail = DataSingleton.getRaces2014().get(index).getDetail();
        } else if (type == 2) {
            detail = DataSingleton.getRaces2013().get(index).getDetail();
        } else if (type == 3) {
            detail = DataSingleton.getRaces2012().get(index).getDetail();
        } else if (type == 4) {
            detail = DataSingleton.getRaces2011().get(index).getDetail();
        } else if (type == 5) {
            detail = DataSingleton.getRaces2010().get(index).getDetail();
        } else if (type == 6) {
            detail = DataSingleton.getRaces2009().get(index).getDetail();
        } else {
            detail = DataSingleton.getRaces().get(index).getDetail();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Fragment getItem(int i) {
        Class clazz = null;
        try {
            // The class name is fixed, so every page gets the same fragment type and differs only
            // in RACE_DETAIL_POS. Any reflection failure returns null.
            clazz = Class.forName("es.lantabex.f12014.fragments.RaceDetailFragment");
            RaceDetailFragment fragment = (RaceDetailFragment) clazz.getConstructor().newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("RACE_DETAIL_POS", i);
            bundle.putInt("RACE_DETAIL_INDEX", index);
            bundle.putInt("RACE_DETAIL_TYPE", type);
            fragment.setArguments(bundle);
            return fragment;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            return null;
        } catch (InvocationTargetException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (InstantiationException e) {
            return null;
        }
    }

    @Override
    public int getCount() {
        // Starts at 1 for the data page, which is always present. For example, a race with a
        // ranking and photos but null or empty classification and trainings gives 1 + 2 = 3 pages.
        int result = 1;
        if (detail.getRanking() != null && !detail.getRanking().isEmpty()) {
            result++;
        }
        if (detail.getClassification() != null && !detail.getClassification().isEmpty()) {
            result++;
        }
        if (detail.getTraining1() != null && !detail.getTraining1().isEmpty()) {
            result++;
        }
        if (detail.getTraining2() != null && !detail.getTraining2().isEmpty()) {
            result++;
        }
        if (detail.getTraining3() != null && !detail.getTraining3().isEmpty()) {
            result++;
        }
        if (detail.getPhotos() != null && !detail.getPhotos().isEmpty()) {
            result++;
        }
        return result;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // This local shadows the index field and counts the pages of the sections checked so far.
        // With ranking empty and classification non-empty, page 1 skips the ranking test because
        // index stays 0, then matches classification once index reaches 1.
        int index = 0;
        String result;
        if (index == i) {
            result = context.getResources().getString(R.string.race_detail_data);
        } else {
            if (detail.getRanking() != null && !detail.getRanking().isEmpty()) {
                index++;
            }
            if (index == i) {
                result = context.getResources().getString(R.string.race_detail_ranking);
            } else {
                if (detail.getClassification() != null && !detail.getClassification().isEmpty()) {
                    index++;
                }
                if (index == i) {
                    result = context.getResources().getString(R.string.race_detail_classification);
                } else {
                    if (detail.getTraining1() != null && !detail.getTraining1().isEmpty()) {
                        index++;
                    }
                    if (index == i) {
                        result = context.getResources().getString(R.string.race_detail_training1);
                    } else {
                        if (detail.getTraining2() != null && !detail.getTraining2().isEmpty()) {
                            index++;
                        }
                        if (index == i) {
                            result = context.getResources().getString(R.string.race_detail_training2);
                        } else {
                            if (detail.getTraining3() != null && !detail.getTraining3().isEmpty()) {
                                index++;
                            }
                            if (index == i) {
                                result = context.getResources().getString(R.string.race_detail_training3);
                            } else {
                                if (detail.getPhotos() != null && !detail.getPhotos().isEmpty()) {
                                    index++;
                                }
                                // Any position not matched earlier gets the photos title, whatever
                                // value index has reached.
                                result = context.getResources().getString(R.string.race_detail_photos);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

}
