/*
 * Supplies the lighthouse list that the region fragments show on the map. A caller runs LAPDSDEN
 * with a country key, then reads arrayListLIGHTHOUSE. Each call throws away the previous result
 * and fills a fresh list through add, so the field only ever holds the lights of the last key
 * asked for.
 */
package com.example.nautical_calculating;

import java.util.ArrayList;

/**
 * Lighthouses of the countries that the region fragments open on the map, as dsLIGHTHOUSE rows:
 * name, latitude and longitude in decimal degrees (north and east positive) and the light
 * characteristic in the notation lighthouse_map shows (decimal comma, height m, range M).
 */
public class list_lighthouse {
    /**
     * Starts as an empty list, so reading the field before the first LAPDSDEN call gives an empty
     * list, never null.
     */
    public ArrayList<dsLIGHTHOUSE> arrayListLIGHTHOUSE = new ArrayList<>();

    /**
     * Fills arrayListLIGHTHOUSE with the lights of the country key set by the region fragments;
     * an unknown key leaves it empty.
     */
    public void LAPDSDEN(String country) {
        // The list is replaced, not cleared. A caller that kept the old list object keeps seeing
        // the old country's lights, and two calls in a row never mix countries.
        arrayListLIGHTHOUSE = new ArrayList<>();
        // A switch on a String compares keys exactly and is case-sensitive; a null key throws
        // NullPointerException here. The keys mix spellings and casings, so each must match,
        // character for character, what the fragments pass. A key that matches no case leaves the
        // list empty.
        switch (country) {
            // Within a case, the order of the add calls is the order of the list. Each row is
            // name, latitude, longitude, then light text.
            case "Algeria":
                add("Cap Caxine Lighthouse", 36.8136, 2.9553, "Fl W 5s 68,4m 29,0M");
                add("Cherchell Lighthouse", 36.6114, 2.1881, "Fl(2+1) W 15s 40,1m 25,0M");
                add("Cap Sigli Lighthouse", 36.8960, 4.7640, "Fl W 5s 28,0m 17,0M");
                add("Cap de Fer Lighthouse", 37.0820, 7.1730, "Fl(2) W 10s 68,0m 24,0M");
                break;
            case "Angola":
                // Southern latitudes are negative; for example Luanda's -8.76 puts it south of the
                // equator.
                add("Ponta da Ilha Lighthouse (Luanda)", -8.7600, 13.2250, "Fl W 5s 15,0m 15,0M");
                add("Ponta da Restinga Lighthouse (Lobito)", -12.3140, 13.5760, "Fl(2) W 10s 12,0m 12,0M");
                add("Cabo de Santa Maria Lighthouse", -13.4170, 12.5330, "Fl W 10s 73,0m 22,0M");
                add("Ponta do Noronha Lighthouse (Namibe)", -15.1930, 12.1360, "Fl(3) W 15s 40,0m 17,0M");
                break;
            // Some keys name a territory together with its country rather than a country alone.
            // They still work only as exact strings.
            case "australiaChristmasIsland":
                add("Smith Point Light", -10.4180, 105.6760, "Fl W 5s 23,0m 10,0M");
                add("Flying Fish Cove Jetty Light", -10.4270, 105.6710, "Fl R 3s 10,0m 5,0M");
                break;
            case "BAHRAIN":
                add("Kawkab Umm al Sawali Light (Al Hidd)", 26.2140, 50.6700, "Fl W 5s 20,0m 10,0M");
                add("Mina Salman Light", 26.2000, 50.6100, "Fl G 3s 12,0m 6,0M");
                add("Sitra Light", 26.1500, 50.6300, "Fl(2) W 10s 15,0m 8,0M");
                break;
            case "BANGLADEHS":
                add("Kutubdia Lighthouse", 21.8750, 91.8500, "Fl(3) W 10s 39,0m 18,0M");
                add("Saint Martin's Island Lighthouse", 20.6250, 92.3230, "Fl(2) W 10s 32,0m 16,0M");
                add("Cox's Bazar Lighthouse", 21.4330, 91.9750, "Fl W 5s 48,0m 18,0M");
                add("Hiron Point Lighthouse", 21.8160, 89.4650, "Fl W 15s 44,0m 18,0M");
                break;
            case "BRUNEI":
                add("Pelong Rocks Light", 5.0500, 115.0700, "Fl W 10s 23,0m 15,0M");
                add("Muara Port Light", 5.0250, 115.0700, "Fl G 3s 10,0m 5,0M");
                add("Kuala Belait Light", 4.5920, 114.1950, "Fl W 5s 18,0m 12,0M");
                break;
            case "CAMBODIA":
                add("Koh Poulo Wai Lighthouse", 9.9300, 102.8800, "Fl W 10s 60,0m 20,0M");
                add("Koh Tang Lighthouse", 10.3050, 103.1330, "Fl W 5s 70,0m 15,0M");
                add("Sihanoukville Port Light", 10.6470, 103.5030, "Fl R 4s 12,0m 8,0M");
                break;
            case "CHINA":
                add("Laotieshan Lighthouse", 38.7290, 121.1360, "Fl(2) W 30s 100,0m 25,0M");
                add("Huaniaoshan Lighthouse", 30.8580, 122.6690, "Fl(2) W 15s 87,0m 24,0M");
                add("Xiaoqingdao Lighthouse", 36.0530, 120.3150, "Fl W 10s 24,0m 15,0M");
                break;
            case "Australia":
                add("Macquarie Lighthouse", -33.8539, 151.2852, "Fl(2) W 10s 105,0m 25,0M");
                add("Cape Byron Lighthouse", -28.6386, 153.6364, "Fl W 15s 118,0m 27,0M");
                add("Cape Naturaliste Lighthouse", -33.5373, 115.0187, "Fl(2) W 10s 123,0m 25,0M");
                add("Cape Leeuwin Lighthouse", -34.3750, 115.1364, "Fl W 7.5s 56,0m 25,0M");
                break;
            case "anguilla":
                // Western longitudes are negative. Argentina's lights below have both coordinates
                // negative, since they are south and west.
                add("Anguillita Light", 18.1540, -63.1690, "Fl W 5s 30,0m 14,0M");
                add("Road Bay Light", 18.2020, -63.0950, "Fl G 3s 8,0m 5,0M");
                add("Blowing Point Light", 18.1700, -63.0930, "Fl R 3s 8,0m 5,0M");
                break;
            case "AntiguaandBarbuda":
                add("Sandy Island Light", 17.1120, -61.9170, "Fl W 10s 10,0m 8,0M");
                add("Fort James Light", 17.1275, -61.8640, "Fl R 5s 12,0m 6,0M");
                add("Palmetto Point Light (Barbuda)", 17.5750, -61.8700, "Fl W 5s 12,0m 8,0M");
                break;
            case "Argentina":
                add("Punta Mogotes Lighthouse", -38.0890, -57.5410, "Fl W 19s 55,0m 25,0M");
                add("Querandí Lighthouse", -37.4644, -57.1142, "Fl(5) W 26s 65,0m 18,0M");
                add("Isla Pingüino Lighthouse", -47.9140, -65.7110, "Fl(2) W 16s 60,0m 12,0M");
                add("Les Eclaireurs Lighthouse", -54.8715, -68.0839, "Fl W 10s 22,5m 7,5M");
                break;
            case "Bolivia":
                // These three, like the Austria lights, are lake lights and not coastal ones. They
                // still use the same decimal-degree form.
                add("Copacabana Light (Lake Titicaca)", -16.1650, -69.0900, "Fl W 5s 8,0m 6,0M");
                add("Tiquina Strait Light (Lake Titicaca)", -16.2200, -68.8470, "Fl G 3s 6,0m 4,0M");
                add("Puerto Guaqui Light (Lake Titicaca)", -16.5870, -68.8550, "Fl R 3s 6,0m 4,0M");
                break;
            case "Albania":
                add("Kepi i Rodonit Lighthouse", 41.5842, 19.4497, "Fl(2) W 10s 40,0m 8,0M");
                add("Durrës Lighthouse", 41.3100, 19.4450, "Fl W 5s 25,0m 10,0M");
                add("Sazan Island Lighthouse", 40.5050, 19.2720, "Fl(2) W 10s 70,0m 15,0M");
                add("Kepi i Gjuhëzës Lighthouse", 40.4250, 19.2900, "Fl(3) W 15s 52,0m 12,0M");
                break;
            case "Austria":
                // Iso marks an isophase light; the other rows use Fl for flashing. The text is
                // shown as written, never parsed.
                add("Bregenz Harbour Light (Lake Constance)", 47.5050, 9.7400, "Iso W 4s 8,0m 5,0M");
                add("Hard Harbour Light (Lake Constance)", 47.4930, 9.6850, "Fl W 3s 6,0m 4,0M");
                break;
        }
    }

    /**
     * Appends to whatever list the field holds. That is the fresh one made at the start of
     * LAPDSDEN, so add must not run before that call.
     */
    private void add(String name, double lat, double lon, String light) {
        arrayListLIGHTHOUSE.add(new dsLIGHTHOUSE(name, lat, lon, light));
    }
}
