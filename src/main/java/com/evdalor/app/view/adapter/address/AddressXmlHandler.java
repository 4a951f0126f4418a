/*
 * SAX handler that builds a province, city and district tree from an address XML document.
 * startElement creates a fresh model for each province, city or district tag. endElement attaches
 * the finished model to its parent, so children must be nested inside their parents and closed
 * before them. Finished provinces collect in the list that getProvinces returns once parsing is
 * done.
 */
package com.evdalor.app.view.adapter.address;

import com.evdalor.app.model.entity.city.CityModel;
import com.evdalor.app.model.entity.city.DistrictModel;
import com.evdalor.app.model.entity.city.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AddressXmlHandler extends DefaultHandler {
    private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();

    public List<ProvinceModel> getProvinces() {
        return provinces;
    }

    @Override
    public void startDocument() throws SAXException {
    }

    /**
     * These hold the most recently opened element at each level. A district is added to whichever
     * city was opened last, and a city to whichever province was opened last.
     */
    ProvinceModel currentProvince = new ProvinceModel();
    CityModel currentCity = new CityModel();
    DistrictModel currentDistrict = new DistrictModel();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (qName.equals("province")) {
            currentProvince = new ProvinceModel();
            // Attributes are read by position, not by name, so the first attribute is taken as the
            // name whatever it is called.
            currentProvince.setName(attributes.getValue(0));
            currentProvince.setCityList(new ArrayList<CityModel>());
        } else if (qName.equals("city")) {
            currentCity = new CityModel();
            currentCity.setName(attributes.getValue(0));
            currentCity.setDistrictList(new ArrayList<DistrictModel>());

        } else if (qName.equals("district")) {
            currentDistrict = new DistrictModel();
            currentDistrict.setName(attributes.getValue(0));
            // The second attribute is read as the zipcode. Under SAX rules, a district with only
            // one attribute gets a null zipcode.
            currentDistrict.setZipcode(attributes.getValue(1));
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // A district joins currentCity only at its end tag. For example, a city containing two
        // district elements has both added before the city's own end tag adds it to its province.
        if (qName.equals("district")) {
            currentCity.getDistrictList().add(currentDistrict);
        } else if (qName.equals("city")) {
            currentProvince.getCityList().add(currentCity);
        } else if (qName.equals("province")) {
            provinces.add(currentProvince);
        }
    }
}
