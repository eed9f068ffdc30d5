<div class="mensajedir"><span>07:58</span> - <b>Bandera a cuadros para Hamilton</b></div>
<div class="mensajedir"><span>07:40</span> - Rosberg recorta dos décimas <img src="http://directo.f1aldia.com/img/rosberg.jpg"></div>
<div class="mensajedir"><span>06:05</span> - Se apaga el semáforo</div>
