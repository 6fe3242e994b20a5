[
{"name":"fsv","type":"CustomView","parent":"","left":0,"top":0,"width":-1,"height":56,"class":"com.telvirix.floatingsearchview.Wrapper"}
]
